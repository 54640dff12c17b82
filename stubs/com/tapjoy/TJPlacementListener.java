// Tapjoy SDK stand-in (not served by any registry here): told when a placement's content is ready.
package com.tapjoy;

public interface TJPlacementListener {
	void onContentReady(TJPlacement pPlacement);
}
