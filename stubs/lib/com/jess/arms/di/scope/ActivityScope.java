/*
 * Stand-in for the MVPArms framework's ActivityScope, written from this app's callers: the scope of
 * the per-screen Dagger components and the presenters/models they make.
 */
package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
