// Tapjoy SDK stand-in (not served by any registry here): told the balance.
package com.tapjoy;

public interface TJGetCurrencyBalanceListener {
	void onGetCurrencyBalanceResponse(String pCurrencyName, int pBalance);
}
