// Stand-in for a Mule DevKit annotation.
package org.mule.api.annotations.param;

public @interface Default {
	String value();
}
