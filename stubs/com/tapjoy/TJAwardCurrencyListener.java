// Tapjoy SDK stand-in (not served by any registry here): told the balance after an award.
package com.tapjoy;

public interface TJAwardCurrencyListener {
	void onAwardCurrencyResponse(String pCurrencyName, int pBalance);
}
