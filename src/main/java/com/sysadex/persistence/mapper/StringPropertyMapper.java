/*
 * Maps each JDBC row onto a fresh bean, writing every non-null column as text: dates go through
 * DateUtils.formatShortDate, and other non-String values go through toString. setBeanClass must
 * run first, because it also loads the property list that mapRow walks.
 */
package com.sysadex.persistence.mapper;

import com.sysadex.core.reflect.TypeReflectionUtils;
import com.sysadex.core.type.DateUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.jdbc.core.RowMapper;

public class StringPropertyMapper<T> implements RowMapper<T> {

	private Class<T> beanClass;

	private List<String> beanProperties;

	private List<String> ignoreProperties;

	public T mapRow(ResultSet resultSet, int rowNum) throws SQLException {

		try {

			T bean = beanClass.newInstance();
			for (int i = 0; i < beanProperties.size(); i++) {
				String property = beanProperties.get(i);

				if (ignoreProperties == null || !ignoreProperties.contains(property)) {
					// Each property name doubles as the column label, so a missing column throws
					// and the whole row fails.
					Object value = resultSet.getObject(property);
					// Null columns are skipped, leaving that property at the bean's default.
					if (value != null) {
						if (value instanceof Date) {
							value = DateUtils.formatShortDate((Date) value);
						} else if (!(value instanceof String)) {
							value = value.toString();
						}

						PropertyUtils.setProperty(bean, property, value);
					}
				}
			}

			return bean;
		} catch (Exception e) {
			// Any failure, such as a missing column or a setter rejecting a String, surfaces as an
			// unchecked exception naming the bean class.
			throw new IllegalStateException(
					"Cannot transform database record to class "
							+ beanClass.getCanonicalName(), e);
		}
	}

	public T createInstance() {
		try {
			return beanClass.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot instantiate class : "
					+ beanClass.getCanonicalName(), e);
		}

	}

	public Class<T> getBeanClass() {
		return beanClass;
	}

	public void setBeanClass(Class<T> beanClass) {
		this.beanClass = beanClass;
		this.beanProperties = TypeReflectionUtils.getProperties(beanClass);
	}

	public List<String> getIgnoreProperties() {
		return ignoreProperties;
	}

	public void setIgnoreProperties(List<String> ignoreProperties) {
		this.ignoreProperties = ignoreProperties;
	}
}
