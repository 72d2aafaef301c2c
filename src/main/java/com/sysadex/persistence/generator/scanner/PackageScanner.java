/*
 * Adds to the scan contract a setter taking the package names to scan.
 */
package com.sysadex.persistence.generator.scanner;

import java.util.List;

public interface PackageScanner extends Scanner {
	
	public void setPackageNames (List<String> packageNames);
	
}
