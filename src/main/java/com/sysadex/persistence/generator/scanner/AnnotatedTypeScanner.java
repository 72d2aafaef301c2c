/*
 * Finds the classes on the classpath that lie in the configured packages and carry any of the
 * configured annotations. Both lists are injected through setters, and scan reads them on each
 * call, so both must be set before scan is used.
 */
package com.sysadex.persistence.generator.scanner;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

/**
 * Scanner of the classes in the given packages that carry any of the given annotations.
 */
public class AnnotatedTypeScanner implements PackageScanner {

	private List<String> packageNames;

	/**
	 * If either list is null, scan throws NullPointerException when it iterates over it.
	 */
	private List<Class<? extends Annotation>> annotations;

	@Override
	public void setPackageNames(List<String> packageNames) {
		this.packageNames = packageNames;
	}

	public void setAnnotations(List<Class<? extends Annotation>> annotations) {
		this.annotations = annotations;
	}

	/**
	 * The annotated classes, package by package; sub-packages are scanned too.
	 */
	@Override
	public List<Class<?>> scan() {
		// Passing false turns off Spring's default filters for @Component and similar annotations,
		// so only the filters added below select classes.
		ClassPathScanningCandidateComponentProvider provider = new ClassPathScanningCandidateComponentProvider(false);
		// The include filters are alternatives, so a class matching any one annotation is taken.
		for (Class<? extends Annotation> annotation : annotations) {
			provider.addIncludeFilter(new AnnotationTypeFilter(annotation));
		}
		List<Class<?>> classes = new ArrayList<Class<?>>();
		// Each package is searched on its own; listing a package and one of its sub-packages
		// yields the classes of the sub-package twice.
		for (String packageName : packageNames) {
			for (BeanDefinition candidate : provider.findCandidateComponents(packageName)) {
				try {
					// Candidates are known only by name, so each is loaded through the default
					// class loader.
					classes.add(ClassUtils.forName(candidate.getBeanClassName(), ClassUtils.getDefaultClassLoader()));
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException("Cannot load scanned class " + candidate.getBeanClassName(), e);
				}
			}
		}
		return classes;
	}

}
