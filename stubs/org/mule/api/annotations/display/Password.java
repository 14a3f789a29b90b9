// Stand-in for a Mule DevKit annotation.
package org.mule.api.annotations.display;

public @interface Password {
}
