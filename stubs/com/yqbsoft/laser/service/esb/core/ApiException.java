/*
 * Stand-in for the maker's library class com.yqbsoft.laser.service.esb.core.ApiException,
 * written from its callers only (thrown without a throws clause, so unchecked).
 */
package com.yqbsoft.laser.service.esb.core;

public class ApiException extends RuntimeException {

	public ApiException(String message) {
		super(message);
	}
}
