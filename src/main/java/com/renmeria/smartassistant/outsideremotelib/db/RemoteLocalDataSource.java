/*
 * Reads the prebuilt remote-code tables (brands, model, formats, device) through the shared
 * RemoteVCodeDB singleton. It maps rows into Brands, Model, Device and Formats objects, or into a
 * single id, sequence or string. Every method builds its SQL by string concatenation, runs it with
 * rawQuery, walks the cursor by column name and closes the cursor in a finally block. Exceptions
 * are caught and printed, so callers see an empty or partly filled list, an empty map, -1 or null
 * instead of an exception. getModelByBrands chains lookups: a brand's comma-separated model_list
 * selects model rows, and each model's m_format_id selects a formats row whose format_string
 * becomes the test data.
 */
package com.renmeria.smartassistant.outsideremotelib.db;

import android.database.Cursor;
import android.text.TextUtils;

import com.renmeria.smartassistant.outsideremotelib.Brands;
import com.renmeria.smartassistant.outsideremotelib.Device;
import com.renmeria.smartassistant.outsideremotelib.Formats;
import com.renmeria.smartassistant.outsideremotelib.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields, so every instance behaves the same; all state lives in the RemoteVCodeDB
 * singleton, and each call queries the database again.
 */
public class RemoteLocalDataSource {

    /**
     * Returns the brands rows whose device_id equals the argument, in cursor order. A null
     * argument concatenates as "device_id=null", which in SQL matches no row, so the list comes
     * back empty.
     */
    public List<Brands> getBrandsByDeviceId(Integer deviceid) {
        List<Brands> brandsall = new ArrayList<Brands>();
        Cursor brandscursor = null;

        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        try {
            String brandssql = "select * from " + RemoteVCodeDB.TABLE_BRANDS + " where device_id=" + deviceid;
            brandscursor = tdb.rawQuery(brandssql);
            // The early return still runs the finally block, which has nothing to close here.
            if (brandscursor == null)
                return brandsall;
            while (brandscursor.moveToNext()) {
                Brands brands = new Brands();
                brands.setId(
                        brandscursor.getInt(brandscursor.getColumnIndex("id"))
                );
                brands.setDevice_id(
                        brandscursor.getInt(brandscursor.getColumnIndex("device_id"))
                );
                String brandname = brandscursor.getString(brandscursor.getColumnIndex("brandname"));
                // A null or empty brandname is replaced by a fixed placeholder, so every returned
                // Brands has a non-empty name.
                if (TextUtils.isEmpty(brandname))
                    brandname = "空";
                brands.setBrandname(
                        brandname
                );
                brands.setModel_list(
                        brandscursor.getString(brandscursor.getColumnIndex("model_list"))
                );
                brandsall.add(brands);
            }
        } catch (Exception e) {
            // If a row fails part way through, the rows already added stay in the list and the
            // partial list is returned.
            e.printStackTrace();
        } finally {
            if (brandscursor != null) {
                brandscursor.close();
            }
        }

        return brandsall;
    }

    /**
     * Resolves a brand's models in the order of its model_list. For "12,15" it queries the model
     * rows of the brand's device_id with m_code "12", then those with "15", and appends each
     * match. If brands or its model_list is null, the NullPointerException is caught and the list
     * is empty.
     */
    public List<Model> getModelByBrands(Brands brands) {
        List<Model> modelsall = new ArrayList<Model>();
        Cursor modelcursor = null;
        Cursor formatscursor = null;

        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        try {
            //查找list中的model
            String[] modelids = brands.getModel_list().split(",");
            for (String m_code : modelids) {
                String modelSql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=\"" + brands.getDevice_id() + "\" and m_code=\"" + m_code + "\"";
                // Each loop pass reuses the same variable, so the previous cursor is closed here;
                // only the last one is left for the finally block.
                if (modelcursor != null) {
                    modelcursor.close();
                }
                modelcursor = tdb.rawQuery(modelSql);
                if (modelcursor != null) {
                    while (modelcursor.moveToNext()) {
                        Model model = new Model();
                        model.setId(
                                modelcursor.getInt(modelcursor.getColumnIndex("id"))
                        );
                        model.setDevice_id(
                                modelcursor.getInt(modelcursor.getColumnIndex("device_id"))
                        );
                        model.setM_code(
                                modelcursor.getString(modelcursor.getColumnIndex("m_code"))
                        );
                        model.setM_label(
                                modelcursor.getString(modelcursor.getColumnIndex("m_label"))
                        );
                        model.setM_search_string(
                                modelcursor.getString(modelcursor.getColumnIndex("m_search_string"))
                        );
                        model.setM_keyfile(
                                modelcursor.getString(modelcursor.getColumnIndex("m_keyfile"))
                        );
                        model.setM_key_squency(
                                modelcursor.getInt(modelcursor.getColumnIndex("m_key_squency"))
                        );
                        //获取测试电源
                        int format_id = Integer.parseInt(modelcursor.getString(modelcursor.getColumnIndex("m_format_id")));
                        String sqlFormat = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where id=" + format_id;
                        // Same reuse pattern as modelcursor: the cursor from the previous model is
                        // closed before it is replaced.
                        if (formatscursor != null) {
                            formatscursor.close();
                        }
                        formatscursor = tdb.rawQuery(sqlFormat);
                        if (formatscursor != null) {
                            // If no formats row has this id, the cursor stays before the first
                            // row, so getString throws and the outer catch stops the method with
                            // the models collected so far.
                            formatscursor.moveToFirst();
                            String test_data = formatscursor.getString(formatscursor.getColumnIndex("format_string"));
                            // All commas are removed from format_string, so "1,0,1" is stored as
                            // "101".
                            model.setM_testdata(test_data.replaceAll(",", ""));
                        }
                        // The model is still added when the formats query returned null; its test
                        // data is then left unset.
                        modelsall.add(model);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (modelcursor != null) {
                modelcursor.close();
            }
            if (formatscursor != null) {
                formatscursor.close();
            }
        }
        return modelsall;
    }

    //通过设备名获取设备ID
    public int getIdByDeviceName(String material) {
        int deviceid = -1;
        Cursor devicecursor = null;
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        try {
            // 双引号转义，防止拼接进SQL的名字破坏语句
            String deviceName = String.valueOf(material).replace("\"", "\"\"");
            String deviceRemoteSql = "select * from " + RemoteVCodeDB.TABLE_DEVICE + " where device_name=\"" + deviceName + "\"";
            devicecursor = tdb.rawQuery(deviceRemoteSql);
            if (devicecursor == null)
                return deviceid;
            devicecursor.moveToFirst();
            deviceid = devicecursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (devicecursor != null) {
                devicecursor.close();
            }
        }
        return deviceid;
    }

    //对于一键对码，获取所有的遥控器。
    public List<Model> getAllModelsForOneKeyPair() {
        List<Model> OneKeyRemotes = new ArrayList<Model>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return OneKeyRemotes;
            }
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                model.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                model.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                model.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                model.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                model.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                model.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                String m_format_id = cursor.getString(cursor.getColumnIndex("m_format_id"));
                model.setM_format_id(m_format_id);
                OneKeyRemotes.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return OneKeyRemotes;
    }

    //对于一键对码，根据db的device_id获取该设备的所有遥控器；
    public List<Model> getAllModelsByDbdeviceIdForOneKeyPair(int db_device_id) {
        List<Model> modelsall = new ArrayList<Model>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + db_device_id;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return modelsall;
            }
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                model.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                model.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                model.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                model.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                model.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                model.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                String m_format_id = cursor.getString(cursor.getColumnIndex("m_format_id"));
                model.setM_format_id(m_format_id);
                modelsall.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return modelsall;
    }

    //根据遥控器的deviceType,model,可以获取在Db中的sequence
    public int getDbSequenceByServerRemoteKey(int server_type, int server_model) {
        int sequence = -1;
        int db_device_id = server_type;
        String db_m_keyfile = "" + server_model;
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + db_device_id + " and m_keyfile=\"" + db_m_keyfile + "\"";
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return sequence;
            }
            while (cursor.moveToNext()) {
                // The loop body returns on its first row, so at most one row is read; the finally
                // block still closes the cursor before the value is returned.
                sequence = cursor.getInt(cursor.getColumnIndex("m_key_squency"));
                return sequence;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return sequence;
    }

    /**
     * Returns all device rows with name and description trimmed. A null in either column makes
     * trim throw, and the catch returns only the devices read before that row.
     */
    public List<Device> getAllDevice() {
        List<Device> devices = new ArrayList<Device>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_DEVICE;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return devices;
            }
            while (cursor.moveToNext()) {
                Device device = new Device();
                device.setId(cursor.getInt(cursor.getColumnIndex("id")));
                device.setDevice_name(cursor.getString(cursor.getColumnIndex("device_name")).trim());
                device.setDescription(cursor.getString(cursor.getColumnIndex("description")).trim());
                devices.add(device);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return devices;
    }

    /**
     * Sets only id, fid and matchs; device_id and format_string are not read here.
     */
    public List<Formats> getAllFormats() {
        List<Formats> formats = new ArrayList<Formats>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return formats;
            }
            while (cursor.moveToNext()) {
                Formats format = new Formats();
                format.setId(cursor.getInt(cursor.getColumnIndex("id")));
                format.setFid(cursor.getInt(cursor.getColumnIndex("fid")));
                format.setMatchs(cursor.getString(cursor.getColumnIndex("matchs")));
                formats.add(format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return formats;
    }

    //获取设备所有的电源
    public Map<Integer, String> getAllFormatsByDeviceId(int db_device_id) {
        Map<Integer, String> formats = new HashMap<>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + db_device_id;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return formats;
            }
            while (cursor.moveToNext()) {
                formats.put(cursor.getInt(cursor.getColumnIndex("fid")), cursor.getString(cursor.getColumnIndex("matchs")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return formats;
    }

    //获取设备所拥有的所有遥控器按键。
    public List<Model> getModelsByDeviceId(int db_device_id) {
        List<Model> models = new ArrayList<Model>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where device_id=" + db_device_id;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return models;
            }
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                model.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                model.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                model.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                model.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                model.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                model.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                String m_format_id = cursor.getString(cursor.getColumnIndex("m_format_id"));
                model.setM_format_id(m_format_id);
                model.setM_epd(cursor.getString(cursor.getColumnIndex("m_epd")));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return models;
    }

    //获取设备某个遥控器所拥有的所有遥控器按键。
    public List<Model> getModelsByModelId(int db_model_id) {
        List<Model> models = new ArrayList<Model>();
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_MODEL + " where id=" + db_model_id;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return models;
            }
            while (cursor.moveToNext()) {
                Model model = new Model();
                model.setId(cursor.getInt(cursor.getColumnIndex("id")));
                model.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
                model.setM_code(cursor.getString(cursor.getColumnIndex("m_code")));
                model.setM_label(cursor.getString(cursor.getColumnIndex("m_label")));
                model.setM_search_string(cursor.getString(cursor.getColumnIndex("m_search_string")));
                model.setM_keyfile(cursor.getString(cursor.getColumnIndex("m_keyfile")));
                model.setM_key_squency(cursor.getInt(cursor.getColumnIndex("m_key_squency")));
                model.setM_rank(cursor.getString(cursor.getColumnIndex("m_rank")));
                String m_format_id = cursor.getString(cursor.getColumnIndex("m_format_id"));
                model.setM_format_id(m_format_id);
                model.setM_epd(cursor.getString(cursor.getColumnIndex("m_epd")));
                models.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return models;
    }

    //获取某个设备，某个脉冲通信词。
    public Formats getFormatsByDeviceIdFid(int db_device_id, int db_fid) {
        Formats format = null;
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        Cursor cursor = null;
        try {
            String sql = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + db_device_id + " and fid=" + db_fid;
            cursor = tdb.rawQuery(sql);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            format = new Formats();
            format.setId(cursor.getInt(cursor.getColumnIndex("id")));
            format.setFid(cursor.getInt(cursor.getColumnIndex("fid")));
            format.setDevice_id(cursor.getInt(cursor.getColumnIndex("device_id")));
            format.setFormat_string(cursor.getString(cursor.getColumnIndex("format_string")).replaceAll(",", ""));
        } catch (Exception e) {
            e.printStackTrace();
            // Returning here discards any Formats already built, so a row that fails part way
            // never reaches the caller.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return format;
    }

    //根据设备名字，获取设备描述电源前缀。
    public static String getPowerStrByDeviceTypeName(String deviceName) {
        String powerStr = null;
        Cursor devicecursor = null;
        //打开数据库
        RemoteVCodeDB tdb = RemoteVCodeDB.getInstance();
        try {
            // 双引号转义，防止拼接进SQL的名字破坏语句
            String quotedName = String.valueOf(deviceName).replace("\"", "\"\"");
            String deviceRemoteSql = "select * from " + RemoteVCodeDB.TABLE_DEVICE + " where device_name =\"" + quotedName + "\"";
            devicecursor = tdb.rawQuery(deviceRemoteSql);
            if (devicecursor == null)
                return powerStr;
            devicecursor.moveToFirst();
            // Unlike getIdByDeviceName, the id is read by column name instead of by position 0.
            int device_id = devicecursor.getInt(devicecursor.getColumnIndex("id"));
            Cursor formatscursor = null;
            try {
                // The inner try closes formatscursor before the outer finally closes devicecursor,
                // including on the early return below.
                String formatss = "select * from " + RemoteVCodeDB.TABLE_FORMATS + " where device_id =" + device_id;
                formatscursor = tdb.rawQuery(formatss);
                if (formatscursor == null)
                    return powerStr;
                formatscursor.moveToFirst();
                powerStr = formatscursor.getString(formatscursor.getColumnIndex("format_string")).replaceAll(",", "");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (formatscursor != null) {
                    formatscursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (devicecursor != null) {
                devicecursor.close();
            }
        }
        return powerStr;
    }

}
