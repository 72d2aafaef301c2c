/*
 * Declares one scan operation whose result is returned as a plain Object.
 */
package com.sysadex.persistence.generator.scanner;

public interface Scanner {
	
	public Object scan () ;
	
}
