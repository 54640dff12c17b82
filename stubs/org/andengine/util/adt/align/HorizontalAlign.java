// AndEngine stand-in: no GL, no drawing.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	CENTER
}
