/*
 * Single-method callback; BasicGenericEntityService.execute simply invokes it with its varargs.
 */
package com.sysadex.persistence.service;

public interface TransactionalProcess {

	/**
	 * Do transactional processing
	 */
	public Object doTransaction (Object ... arg) ;
	
}
