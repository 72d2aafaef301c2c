package com.sysadex.persistence.dao;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * Generic Hibernate-based entity Dao interface. Loads, saves, updates and deletes entities.
 */
public interface GenericEntityDao {

	/**
	 * The instance with the identifier, or null if there is none.
	 */
	public <T> T findByIdentifier(Class<T> entityClass, Serializable id);

	/**
	 * The instance with the identifier, which must exist; it may be a lazy proxy.
	 */
	public <T> T findExistingByIdentifier(Class<T> entityClass, Serializable id);

	public <T> List<T> findAll(Class<T> entityClass);

	public Serializable save(Object entity);

	public void saveOrUpdate(Object entity);

	public void update(Object entity);

	public void delete(Object entity);

	public <T> void deleteAll(Collection<T> entities);

	public void persist(Object entity);

	public void evict(Object entity);

	public void flush();

	public int bulkUpdate(String hql);

	public int bulkUpdate(String hql, Object value);

	public int bulkUpdate(String hql, Object[] values);

	public Object execute(HibernateCallback action);

}
