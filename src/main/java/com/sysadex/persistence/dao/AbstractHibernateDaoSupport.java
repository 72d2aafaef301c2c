/*
 * Gives Hibernate DAOs a Spring-injected session factory: the autowired setter passes the bean to
 * HibernateDaoSupport, which builds its template from it.
 */
package com.sysadex.persistence.dao;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.support.HibernateDaoSupport;

public abstract class AbstractHibernateDaoSupport extends HibernateDaoSupport {
	
	@Autowired
	public void setWiredSessionFactory(SessionFactory sessionFactory) {
		super.setSessionFactory(sessionFactory);
	}
}
