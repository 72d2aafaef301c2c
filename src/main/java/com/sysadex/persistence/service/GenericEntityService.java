package com.sysadex.persistence.service;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import org.springframework.orm.hibernate3.HibernateCallback;

/**
 * Generic entity access (insert, update, delete) service
 */
public interface GenericEntityService {

	/**
	 * To return a transient or persistent instance with specified identifier
	 * value, or null if there is no such persistent instance.
	 * 
	 * @param <T>
	 * @param entityClass
	 * @param id
	 */
	public <T> T findByIdentifier(Class<T> entityClass, Serializable id);

	/**
	 * To return an existing persistent instance with the given identifier value
	 * of object class name.
	 * 
	 * @param entityClass
	 * @param id
	 */
	public <T> T findExistingByIdentifier(Class<T> entityClass, Serializable id);

	/**
	 * To find all entities based on class
	 */
	public <T> List<T> findAll(Class<T> entityClass);

	/**
	 * To save a transient instance
	 */
	public Serializable save(Object entity);

	/**
	 * To both save or update an object
	 */
	public void saveOrUpdate(Object entity);

	/**
	 * To update an transient instance to persistent instance
	 */
	public void update(Object entity);

	/**
	 * To execute a bulk SQL update statement
	 * 
	 * @param hql
	 */
	public int bulkUpdate(String hql);

	/**
	 * To execute a bulk SQL update statement
	 * 
	 * @param hql
	 * @param value
	 */
	public int bulkUpdate(String hql, Object value);

	/**
	 * To execute a bulk SQL update statement
	 * 
	 * @param hql
	 * @param values
	 */
	public int bulkUpdate(String hql, Object[] values);

	/**
	 * To delete a persistent instance
	 * 
	 * @param entity
	 */
	public void delete(Object entity);

	/**
	 * To delete all objects in specified collection
	 * 
	 * @param entities
	 */
	public <T> void deleteAll(Collection<T> entities);

	/**
	 * To marks given entity as persistent
	 * 
	 * @param entity
	 */
	public void persist(Object entity);

	/**
	 * To flush current session
	 */
	public void flush();

	/**
	 * To execute a callback action
	 * 
	 * @param action
	 */
	public Object execute(HibernateCallback action);

	/**
	 * To evict given entity from session cache
	 * 
	 * @param entity
	 */
	public void evict(Object entity);

	/**
	 * To execute operations in a transactional process
	 * 
	 * @param transactionalProcess
	 * @param objects
	 */
	public Object execute(TransactionalProcess transactionalProcess,
			Object... objects);

	/**
	 * To save collection of objects in session
	 * 
	 * @param objects
	 */
	public <T> List<Serializable> save(List<T> objects);

	/**
	 * To delete collection of objects by specified id
	 * 
	 * @param objectClass
	 * @param ids
	 */
	public <T> void deleteAll(Class<T> objectClass, List<Serializable> ids);

	/**
	 * To update collection of object in session
	 * 
	 * @param objects
	 */
	public <T> void update(List<T> objects);

	/**
	 * To save or update collection of object in session
	 * 
	 * @param objects
	 */
	public <T> void saveOrUpdate(List<T> objects);

}
