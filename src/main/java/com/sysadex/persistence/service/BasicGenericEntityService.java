package com.sysadex.persistence.service;

import com.sysadex.persistence.dao.GenericEntityDao;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.stereotype.Service;

/**
 * Generic entity access (insert, update, delete) service
 */
@Service("genericEntityService")
public class BasicGenericEntityService implements GenericEntityService {

	// ========================================================
	// Variables
	// ========================================================

	private GenericEntityDao genericEntityDao;

	// ========================================================
	// Methods
	// ========================================================

	@Autowired
	public void setGenericEntityDao(GenericEntityDao genericEntityDao) {
		// Injected by Spring; every method below forwards to this DAO.
		this.genericEntityDao = genericEntityDao;
	}

	public GenericEntityDao getGenericEntityDao() {
		return genericEntityDao;
	}

	/**
	 * {@inheritDoc}
	 */
	public void delete(Object entity) {
		getGenericEntityDao().delete(entity);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> List<T> findAll(Class<T> entityClass) {
		return getGenericEntityDao().findAll(entityClass);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findByIdentifier(Class<T> entityClass, Serializable id) {
		return getGenericEntityDao().findByIdentifier(entityClass, id);
	}

	/**
	 * {@inheritDoc}
	 */
	public <T> T findExistingByIdentifier(Class<T> entityClass, Serializable id) {
		return getGenericEntityDao().findExistingByIdentifier(entityClass, id);
	}

	/**
	 * {@inheritDoc}
	 */
	public Serializable save(Object entity) {
		return getGenericEntityDao().save(entity);
	}

	/**
	 * {@inheritDoc}
	 */
	public void saveOrUpdate(Object entity) {
		getGenericEntityDao().saveOrUpdate(entity);
	}

	/**
	 * {@inheritDoc}
	 */
	public void update(Object entity) {
		getGenericEntityDao().update(entity);
	}

	/**
	 * To flush current session
	 */
	public void flush() {
		getGenericEntityDao().flush();
	}

	/**
	 * To execute a bulk SQL update statement
	 * 
	 * @param hql
	 * @param value
	 */
	public int bulkUpdate(String hql, Object value) {
		return getGenericEntityDao().bulkUpdate(hql, value);
	}

	/**
	 * To execute a bulk SQL update statement
	 * 
	 * @param hql
	 * @param values
	 */
	public int bulkUpdate(String hql, Object[] values) {
		return getGenericEntityDao().bulkUpdate(hql, values);
	}

	/**
	 * To execute a bulk SQL update statement
	 * 
	 * @param hql
	 */
	public int bulkUpdate(String hql) {
		return getGenericEntityDao().bulkUpdate(hql);
	}

	/**
	 * To delete all objects in specified collection
	 * 
	 * @param entities
	 */
	public <T> void deleteAll(Collection<T> entities) {
		getGenericEntityDao().deleteAll(entities);
	}

	/**
	 * To execute a callback action
	 * 
	 * @param action
	 */
	public Object execute(HibernateCallback action) {
		return getGenericEntityDao().execute(action);
	}

	/**
	 * To marks given entity as persistent
	 * 
	 * @param entity
	 */
	public void persist(Object entity) {
		getGenericEntityDao().persist(entity);
	}

	/**
	 * To evict given entity from session cache
	 * 
	 * @param entity
	 */
	public void evict(Object entity) {
		getGenericEntityDao().evict(entity);
	}

	/**
	 * To execute operations in a transactional process
	 * 
	 * @param transactionalProcess
	 * @param objects
	 */
	public Object execute(TransactionalProcess transactionalProcess,
			Object... objects) {
		// Nothing in this method opens or commits a transaction; it only calls the process with
		// the given arguments and returns its result.
		return transactionalProcess.doTransaction(objects);
	}

	/**
	 * To save or update collection of object in session
	 * 
	 * @param objects
	 */
	public <T> void saveOrUpdate(List<T> objects) {
		// Items are handled one at a time in list order through the field, not the getter; a
		// failure part way stops the loop after earlier items were already passed on.
		for (Object object : objects) {
			this.genericEntityDao.saveOrUpdate(object);
		}
	}

	/**
	 * To update collection of object in session
	 * 
	 * @param objects
	 */
	public <T> void update(List<T> objects) {
		for (Object object : objects) {
			this.genericEntityDao.update(object);
		}
	}

	/**
	 * To delete collection of objects by specified id
	 * 
	 * @param entityClass
	 * @param ids
	 */
	public <T> void deleteAll(Class<T> entityClass, List<Serializable> ids) {
		// Each id costs one load and one delete; a failure on any id stops the loop, and deletes
		// already issued for earlier ids stay issued.
		for(Serializable id : ids) {
			T t = this.genericEntityDao.findExistingByIdentifier(entityClass, id);
			this.genericEntityDao.delete(t);
		}
	}

	/**
	 * To save collection of objects in session
	 * 
	 * @param objects
	 */
	public <T> List<Serializable> save(List<T> objects) {
		// The returned ids match the input list one for one and in the same order; an empty list
		// gives an empty result.
		List<Serializable> ids = new ArrayList<Serializable>();
		for (Object object : objects) {
			ids.add(this.genericEntityDao.save(object));
		}
		return ids;
	}

}
