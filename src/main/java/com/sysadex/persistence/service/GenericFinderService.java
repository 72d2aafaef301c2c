package com.sysadex.persistence.service;

import com.sysadex.persistence.dao.GenericFinderDao;

import java.util.List;

import org.hibernate.criterion.DetachedCriteria;

/**
 * Generic finder service
 */
public interface GenericFinderService {

	/**
	 * To set the generic finder DAO
	 */
	public void setGenericFinderDao(GenericFinderDao genericFinderDao);

	/**
	 * To obtain instance of the generic finder DAO
	 */
	public GenericFinderDao getGenericFinderDao();

	/**
	 * To find entities by a HQL query
	 */
	public <T> List<T> find(String queryString);

	public <T> List<T> find(String queryString, Object value);

	public <T> List<T> find(String queryString, Object[] values);

	/**
	 * To find entities by a detached criteria
	 */
	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria);

	public <T> List<T> findByCriteria(DetachedCriteria detachedCriteria,
			int firstResult, int maxResults);

	/**
	 * To find entities like the example entity
	 */
	public <T> List<T> findByExample(T exampleEntity);

	public <T> List<T> findByExample(T exampleEntity, int firstResult,
			int maxResults);

	/**
	 * To find entities by a HQL query with named parameters
	 */
	public <T> List<T> findByNamedParam(String queryString, String[] paramNames,
			Object[] values);

	public <T> List<T> findByNamedParam(String queryString, String paramName,
			Object value);

	/**
	 * To find entities by a named query
	 */
	public <T> List<T> findByNamedQuery(String queryName);

	public <T> List<T> findByNamedQuery(String queryName, Object value);

	public <T> List<T> findByNamedQuery(String queryName, Object[] values);

	public <T> List<T> findByNamedQueryAndNamedParam(String queryName,
			String[] paramNames, Object[] values);

	public <T> List<T> findByNamedQueryAndNamedParam(String queryName,
			String paramName, Object value);

	/**
	 * To find entities by a named query whose named parameters come from the bean's properties
	 */
	public <T> List<T> findByNamedQueryAndValueBean(String queryName,
			Object valueBean);

	public <T> List<T> findByValueBean(String queryString, Object valueBean);

	/**
	 * To find a unique entity: null if none is found, an exception if more than one is
	 */
	public <T> T findUnique(String queryString);

	public <T> T findUnique(String queryString, Object value);

	public <T> T findUnique(String queryString, Object[] values);

	public <T> T findUniqueByCriteria(DetachedCriteria detachedCriteria);

	public <T> T findUniqueByExample(T exampleEntity);

	public <T> T findUniqueByNamedParam(String queryString,
			String[] paramNames, Object[] values);

	public <T> T findUniqueByNamedParam(String queryString, String paramName,
			Object value);

	public <T> T findUniqueByNamedQuery(String queryName);

	public <T> T findUniqueByNamedQuery(String queryName, Object value);

	public <T> T findUniqueByNamedQuery(String queryName, Object[] values);

	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName,
			String[] paramNames, Object[] values);

	public <T> T findUniqueByNamedQueryAndNamedParam(String queryName,
			String paramName, Object value);

	public <T> T findUniqueByNamedQueryAndValueBean(String queryName,
			Object valueBean);

	public <T> T findUniqueByValueBean(String queryString, Object valueBean);

}
