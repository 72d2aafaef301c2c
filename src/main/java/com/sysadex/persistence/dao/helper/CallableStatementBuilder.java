package com.sysadex.persistence.dao.helper;

import java.sql.CallableStatement;
import java.sql.SQLException;

import org.springframework.jdbc.core.SqlTypeValue;
import org.springframework.jdbc.core.StatementCreatorUtils;

/**
 * Binds the input values of a call whose first placeholder is its result
 */
public class CallableStatementBuilder {

	/**
	 * The values bind in order from placeholder 2 on, after out parameter 1; null binds none.
	 */
	public CallableStatement build(CallableStatement cs, String callString, Object[] values) throws SQLException {
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				StatementCreatorUtils.setParameterValue(cs, i + 2, SqlTypeValue.TYPE_UNKNOWN, values[i]);
			}
		}
		return cs;
	}
}
