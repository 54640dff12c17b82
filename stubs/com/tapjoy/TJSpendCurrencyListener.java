// Tapjoy SDK stand-in (not served by any registry here): told the balance after spending.
package com.tapjoy;

public interface TJSpendCurrencyListener {
	void onSpendCurrencyResponse(String pCurrencyName, int pBalance);
}
