// Tapjoy stand-in: told the balance.
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {
	void onGetCurrencyBalanceResponse(String pCurrencyName, int pBalance);
}
