// Tapjoy stand-in: told the balance after an award.
package com.tapjoy;

public interface TJAwardCurrencyListener {
	void onAwardCurrencyResponse(String pCurrencyName, int pBalance);
}
