// Stand-in for a Mule DevKit annotation.
package org.mule.api.annotations;

public @interface Disconnect {
}
