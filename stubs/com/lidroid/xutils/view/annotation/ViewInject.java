// Stands in for xUtils 2 (com.lidroid.xutils, not served): the field annotation of its view injection.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that ViewUtils.inject sets to the view with the id {@link #value()}. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
	/**
	 * Only value exists in this stub, while xUtils' ViewInject also has a parentId.
	 */
	int value();
}
