// Tapjoy stand-in: told the balance after spending.
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String pCurrencyName, int pBalance);
}
