// Tapjoy stand-in: the player's virtual currency, 0 unless awarded.
package com.tapjoy;

public class Tapjoy {
	private static int sBalance;

	public static void getCurrencyBalance(TJGetCurrencyBalanceListener pListener) {
		pListener.onGetCurrencyBalanceResponse("coins", sBalance);
	}

	/**
	 * Never fails here; Tapjoy can reject a spend.
	 */
	public static void spendCurrency(int pAmount, TJSpendCurrencyListener pListener) {
		sBalance -= pAmount;
		pListener.onSpendCurrencyResponse("coins", sBalance);
	}

	public static void awardCurrency(int pAmount, TJAwardCurrencyListener pListener) {
		sBalance += pAmount;
		pListener.onAwardCurrencyResponse("coins", sBalance);
	}
}
