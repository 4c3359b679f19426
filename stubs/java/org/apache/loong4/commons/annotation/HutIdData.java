/*
 * Stand-in for the maker's base library (org.apache.loong4), which no registry serves: a field
 * annotation that OrganUtil looks up at run time.
 */
package org.apache.loong4.commons.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HutIdData {
}
