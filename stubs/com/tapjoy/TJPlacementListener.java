// Tapjoy stand-in: told when a placement's content is ready.
package com.tapjoy;

public interface TJPlacementListener {
	void onContentReady(TJPlacement pPlacement);
}
