/*
 * Reads the bundled remote-code database through the RemoteVCodeDB singleton and turns rows of its
 * device, brands, model and formats tables into Brands, Device, Model and Formats objects or a
 * map. Each query method builds a SQL string, runs it with rawQuery, walks the cursor and closes
 * it in a finally block. Errors are printed and swallowed. The list methods return whatever rows
 * were read before the failure, getIdByDeviceName returns -1, and the two format-string lookups
 * return null. A typical chain resolves a device name to an id, then reads models or formats for
 * that id.
 */
package com.renmeria.smartassistant.outsideremotelib;

import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state: each method fetches the RemoteVCodeDB singleton itself, so the constructor does
 * nothing and any instance behaves the same.
 */
public class RemoteLocalDataSource {

	public RemoteLocalDataSource() {

	}

	public List<Brands> getBrandsByDeviceId(Integer device_id) {

		List<Brands> list = new ArrayList<Brands>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			// device_id is joined into the SQL text; a null argument becomes the text null, which
			// matches no rows, so an empty list comes back.
			String sql = "select * from brands where device_id=" + device_id;
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Brands item = null;
			while (c.moveToNext()) {
				item = new Brands();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
				String brandname = c.getString(c.getColumnIndex("brandname"));
				// An empty or null brand name is replaced by a fixed placeholder label, so every
				// returned Brands has a non-empty name.
				if (TextUtils.isEmpty(brandname)) {
					brandname = "空";
				}
				item.setBrandname(brandname);
				// model_list is kept as the raw comma-separated string; getModelByBrands splits it
				// later to pick this brand's models.
				item.setModel_list(c.getString(c.getColumnIndex("model_list")));
				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public ArrayList<Model> getModelByBrands(Brands brands) {

		ArrayList<Model> list = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		Cursor formatscursor = null;
		try {
			// A null model_list throws here, and the catch returns the still-empty list.
			String[] codes = brands.getModel_list().split(",");
			// For model_list "A,B" the loop yields ( m_code="A" or  m_code="B" or , then the
			// trailing "or " is cut and ")" appended, giving one bracketed OR of exact m_code
			// matches.
			String m_codes_sql = "(";
			for (String s : codes) {
				m_codes_sql += " m_code=\"" + s + "\" or ";

			}
			if (m_codes_sql.endsWith("or ")) {
				m_codes_sql = m_codes_sql.substring(0, m_codes_sql.length() - 3);
			}
			m_codes_sql += ")";

			String sql = "select * from model where device_id=\"" + brands.getDevice_id() + "\" and " + m_codes_sql;
			c = db.rawQuery(sql);
			// Unlike the other list methods, a null cursor makes this one return null rather than
			// an empty list, so callers must check for null.
			if (c == null) {
				return null;
			}
			Model item = null;
			while (c.moveToNext()) {
				item = new Model();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
				item.setM_code(c.getString(c.getColumnIndex("m_code")));
				item.setM_label(c.getString(c.getColumnIndex("m_label")));
				item.setM_search_string(c.getString(c.getColumnIndex("m_search_string")));
				item.setM_keyfile(c.getString(c.getColumnIndex("m_keyfile")));
				item.setM_key_squency(c.getInt(c.getColumnIndex("m_key_squency")));

				String format_id_str = c.getString(c.getColumnIndex("m_format_id"));
				// m_format_id must parse as an integer. A null or non-numeric value throws
				// NumberFormatException, which ends the loop and leaves only the models read
				// before that row.
				Integer format_id = Integer.parseInt(format_id_str);
				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
			if (formatscursor != null) {
				formatscursor.close();
			}
		}
		return list;
	}

	public int getIdByDeviceName(String device_name) {

		int db_device_id = -1;
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			// double quotes inside the value are escaped for the SQL literal
			String sql = "select * from device where device_name=\""
					+ String.valueOf(device_name).replace("\"", "\"\"") + "\"";
			c = db.rawQuery(sql);
			if (c == null) {
				return db_device_id;
			}
			// Only the first matching row counts, and its column 0 is returned. When no row
			// matches, getInt on the unpositioned cursor throws and -1 is returned.
			c.moveToFirst();
			db_device_id = c.getInt(0);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return db_device_id;
	}

	/*
	 * 用途：用于one key pair
	 */
	public List<Model> getAllModelsForOneKeyPair() {

		List<Model> list = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			// Reads every model row, filling rank and format id as text but not m_epd.
			String sql = "select * from model";
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Model item = null;
			while (c.moveToNext()) {
				item = new Model();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
				item.setM_code(c.getString(c.getColumnIndex("m_code")));
				item.setM_label(c.getString(c.getColumnIndex("m_label")));
				item.setM_search_string(c.getString(c.getColumnIndex("m_search_string")));
				item.setM_keyfile(c.getString(c.getColumnIndex("m_keyfile")));
				item.setM_key_squency(c.getInt(c.getColumnIndex("m_key_squency")));
				item.setM_rank(c.getString(c.getColumnIndex("m_rank")));
				String formats_id = c.getString(c.getColumnIndex("m_format_id"));
				item.setM_format_id(formats_id);
				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	/*
	 * 用途：用于one key pair
	 */
	public List<Model> getAllModelsByDbdeviceIdForOneKeyPair(int db_device_id) {

		List<Model> list = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			// Same row mapping as getAllModelsForOneKeyPair, limited to one device id.
			String sql = "select * from model where device_id=" + db_device_id;
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Model item = null;
			while (c.moveToNext()) {
				item = new Model();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
				item.setM_code(c.getString(c.getColumnIndex("m_code")));
				item.setM_label(c.getString(c.getColumnIndex("m_label")));
				item.setM_search_string(c.getString(c.getColumnIndex("m_search_string")));
				item.setM_keyfile(c.getString(c.getColumnIndex("m_keyfile")));
				item.setM_key_squency(c.getInt(c.getColumnIndex("m_key_squency")));
				item.setM_rank(c.getString(c.getColumnIndex("m_rank")));
				String formats_id = c.getString(c.getColumnIndex("m_format_id"));
				item.setM_format_id(formats_id);
				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public int getDbSequenceByServerRemoteKey(int server_type, int server_model) {

		int len = -1;

		// The server type number is used directly as the database device id, and the server model
		// number, as decimal text, is matched against m_keyfile. For example, (3, 12) looks for
		// device_id=3 and m_keyfile="12".
		int db_device_id = server_type;
		String db_m_keyfile = server_model + "";

		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			String sql = "select * from model where device_id=" + db_device_id + " and m_keyfile=\"" + db_m_keyfile
					+ "\"";
			c = db.rawQuery(sql);
			if (c == null) {
				return len;
			}
			// Only the first match is read; with no match, len stays -1.
			if (c.moveToNext()) {
				len = c.getInt(c.getColumnIndex("m_key_squency"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return len;
	}

	public List<Device> getAllDevice() {

		List<Device> list = new ArrayList<Device>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			String sql = "select * from " + RemoteVCodeDB.TABLE_DEVICE;
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Device item = null;
			while (c.moveToNext()) {
				item = new Device();
				item.setId(c.getInt(c.getColumnIndex("id")));
				// trim() throws on a null name or description, and the catch then returns only the
				// devices read before that row.
				item.setDevice_name(c.getString(c.getColumnIndex("device_name")).trim());
				item.setDescription(c.getString(c.getColumnIndex("description")).trim());

				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public List<Formats> getAllFormats() {
		List<Formats> list = new ArrayList<Formats>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			String sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS;
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Formats item = null;
			while (c.moveToNext()) {
				item = new Formats();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setFid(c.getInt(c.getColumnIndex("fid")));
				item.setMatchs(c.getString(c.getColumnIndex("matchs")));

				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public Map<Integer, String> getAllFormatsByDeviceId(int db_device_id) {
		Map<Integer, String> map = new HashMap<Integer, String>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			String sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + db_device_id;
			c = db.rawQuery(sql);
			if (c == null) {
				return map;
			}
			while (c.moveToNext()) {
				// A repeated fid replaces the earlier entry, so the last row read for that fid
				// wins.
				map.put(c.getInt(c.getColumnIndex("fid")), c.getString(c.getColumnIndex("matchs")));
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return map;
	}

	public List<Model> getModelsByDeviceId(int db_device_id) {
		List<Model> list = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + db_device_id;
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Model item = null;
			while (c.moveToNext()) {
				item = new Model();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
				item.setM_code(c.getString(c.getColumnIndex("m_code")));
				item.setM_label(c.getString(c.getColumnIndex("m_label")));
				item.setM_search_string(c.getString(c.getColumnIndex("m_search_string")));
				item.setM_keyfile(c.getString(c.getColumnIndex("m_keyfile")));
				item.setM_key_squency(c.getInt(c.getColumnIndex("m_key_squency")));
				item.setM_rank(c.getString(c.getColumnIndex("m_rank")));
				item.setM_format_id(c.getString(c.getColumnIndex("m_format_id")));
				// getModelsByDeviceId and getModelsByModelId also fill m_epd, which the
				// one-key-pair readers leave unset.
				item.setM_epd(c.getString(c.getColumnIndex("m_epd")));

				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public List<Model> getModelsByModelId(int db_model_id) {
		List<Model> list = new ArrayList<Model>();
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			// Filters on the id column instead of device_id, with the same row mapping as
			// getModelsByDeviceId.
			String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where id=" + db_model_id;
			c = db.rawQuery(sql);
			if (c == null) {
				return list;
			}
			Model item = null;
			while (c.moveToNext()) {
				item = new Model();
				item.setId(c.getInt(c.getColumnIndex("id")));
				item.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
				item.setM_code(c.getString(c.getColumnIndex("m_code")));
				item.setM_label(c.getString(c.getColumnIndex("m_label")));
				item.setM_search_string(c.getString(c.getColumnIndex("m_search_string")));
				item.setM_keyfile(c.getString(c.getColumnIndex("m_keyfile")));
				item.setM_key_squency(c.getInt(c.getColumnIndex("m_key_squency")));
				item.setM_rank(c.getString(c.getColumnIndex("m_rank")));
				item.setM_format_id(c.getString(c.getColumnIndex("m_format_id")));
				item.setM_epd(c.getString(c.getColumnIndex("m_epd")));

				list.add(item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return list;
	}

	public Formats getFormatsByDeviceIdFid(int db_device_id, int db_fid) {
		Formats format = null;
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			String sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + db_device_id + " and fid="
					+ db_fid;
			c = db.rawQuery(sql);
			if (c == null) {
				return null;
			}
			// Only the first matching row is used. With no match, reading from the cursor throws,
			// and the catch returns null.
			c.moveToFirst();
			format = new Formats();
			format.setId(c.getInt(c.getColumnIndex("id")));
			format.setFid(c.getInt(c.getColumnIndex("fid")));
			format.setDevice_id(c.getInt(c.getColumnIndex("device_id")));
			// Commas are stripped from format_string, so "1,0,1" becomes "101".
			format.setFormat_string(c.getString(c.getColumnIndex("format_string")).replaceAll(",", ""));

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return format;
	}

	/*
	 * @return
	 * 返回的格式串已去掉逗号
	 */
	public static String getPowerStrByDeviceTypeName(String typeName) {

		String power_str = null;
		RemoteVCodeDB db = RemoteVCodeDB.getInstance();
		Cursor c = null;
		try {
			// double quotes inside the value are escaped for the SQL literal
			String sql = "select * from " + RemoteVCodeDB.TABLE_DEVICE + " where device_name =\""
					+ String.valueOf(typeName).replace("\"", "\"\"") + "\"";
			c = db.rawQuery(sql);
			if (c == null) {
				return power_str;
			}
			c.moveToFirst();
			int device_id = c.getInt(c.getColumnIndex("id"));
			// The first cursor is closed before c is reused, because the finally block only closes
			// the cursor that c holds at the end.
			c.close();
			// Takes format_string from the first formats row of that device id, with commas
			// removed. A missing device or format row throws, and null is returned.
			sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + device_id;
			c = db.rawQuery(sql);
			if (c == null) {
				return power_str;
			}
			c.moveToFirst();
			power_str = c.getString(c.getColumnIndex("format_string")).replaceAll(",", "");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return power_str;
	}
}
