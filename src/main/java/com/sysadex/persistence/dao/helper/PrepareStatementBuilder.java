package com.sysadex.persistence.dao.helper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.ArgumentPreparedStatementSetter;
import org.springframework.jdbc.core.PreparedStatementCreator;

/**
 * Builds the creator of a prepared statement with its values bound
 */
public class PrepareStatementBuilder {

	/**
	 * The values bind to the query's placeholders in order; null binds none.
	 */
	public PreparedStatementCreator build(final String queryString, final Object[] values) {
		return new PreparedStatementCreator() {
			@Override
			public PreparedStatement createPreparedStatement(Connection conn) throws SQLException {
				PreparedStatement ps = conn.prepareStatement(queryString);
				new ArgumentPreparedStatementSetter(values).setValues(ps);
				return ps;
			}
		};
	}
}
