/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.esb.core.transformer.BaseDomain,
 * the base of the domain beans; the callers use none of its members.
 */
package com.yqbsoft.laser.service.esb.core.transformer;

public class BaseDomain {
}
