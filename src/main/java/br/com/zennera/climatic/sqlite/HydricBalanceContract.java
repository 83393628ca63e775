/*
 * Names the hydricBalance table and its day and balance columns; HydricBalanceFragment's query
 * writes the same names, plus ibge, inline.
 */
package br.com.zennera.climatic.sqlite;

import android.provider.BaseColumns;

public class HydricBalanceContract {

	private HydricBalanceContract() {
	}

	public static class HydricBalanceEntry implements BaseColumns {
		public static final String TABLE_NAME = "hydricBalance";
		public static final String COLUMN_NAME_DAY = "day";
		public static final String COLUMN_NAME_BALANCE = "balance";
		String _ID = "ibge";
	}
}
