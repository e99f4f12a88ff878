/*
 * Matches a hex infrared dump against the stored formats of one device and returns the best-ranked
 * model record. getID turns the dump into a bit string and loads format patterns and model rows
 * from RemoteVCodeDB. It scores each format by bit-by-bit agreement and adds that score to the
 * rank of every model using the format. It then sorts the models by total, highest first, and
 * fetches the full record of the top one. Both array fields are overwritten by each getID call, so
 * they hold only the tables of the latest call.
 */
package com.renmeria.smartassistant.outsideremotelib.db;

import android.database.Cursor;

import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.GetModelInterface;
import com.renmeria.smartassistant.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewGetid implements GetModelInterface {

    /**
     * Indexed by format id: column 0 is the bit pattern and column 1 is its score as decimal text.
     */
    String formatMatchRows[][];
    /**
     * One row per model in query order: column 0 is the model id, column 1 is the rank and column
     * 2 is the format id.
     */
    Integer modelRanks[][];

    public NewGetid() {
        formatMatchRows = new String[10000][2];
        modelRanks = new Integer[10000][3];
    }

    /**
     * Without a device id, device 1 is searched.
     */
    @Override
    public Model get(String code) {
        return getID(code, 1);
    }

    @Override
    public Model get(String code, int db_device_id) {
        return getID(code, db_device_id);
    }

    public Model getID(String dumps, int db_device_id) {
        String dump;
        // Separators are dropped, so "A1,B2" is scored as "A1B2".
        dump = dumps.replace(",", "");
        String bstr;
        bstr = hex2binString(dump);

        formatMatchRows = getAllMachs(db_device_id);
        modelRanks = getAllRank(db_device_id);
        int rcnt = formatMatchRows.length;
        int lens;
        for (int i = 0; i < rcnt; i++) {
            if (StringUtils.isNotEmpty(formatMatchRows[i][0])) {
                String rowstring = formatMatchRows[i][0];
                int score = 0;
                lens = rowstring.length();
                int lens1 = bstr.length();
                // The score is 5000 for equal length plus 100 per matching position. For example,
                // pattern "1010" against bits "1011" gives 5000 + 300 = 5300.
                if (lens == lens1) {
                    score = score + 5000;
                }
                // Only the overlap is compared, so substring never reads past the shorter string.
                if (lens > lens1) {
                    lens = lens1;
                }
                for (int j = 0; j < lens; j++) {
                    if (rowstring.substring(j, j + 1).equals(bstr.substring(j, j + 1))) {
                        score = score + 100;
                    }
                }
                formatMatchRows[i][1] = String.valueOf(score);
            }

        }

        int rcnt2 = modelRanks.length;
        for (int i = 0; i < rcnt2 - 1; i++) {
            Integer fid = modelRanks[i][2];
            // A model's stored rank gains its format's score, with a missing rank counted as 0.
            // For example, rank 20 with a format scored 5300 becomes 5320.
            modelRanks[i][1] = (modelRanks[i][1] == null ? 0 : modelRanks[i][1]) + (fid == null ? 0 : Integer.parseInt(formatMatchRows[fid][1]));

        }

        List<Model> oneKeyModels = new ArrayList<Model>(); // 使用List装在数据

        for (int i = 0; i < modelRanks.length; i++) {
            // Rows never filled by the query have no model id, so they are skipped here.
            if (modelRanks[i][0] != null && modelRanks[i][1] != null) {
                Model oneKeyModel = new Model();
                oneKeyModel.setId(modelRanks[i][0]);
                oneKeyModel.setM_rank(String.valueOf(modelRanks[i][1]));
                oneKeyModels.add(oneKeyModel);
            }

        }
        // 使用List列表排序效果
        Collections.sort(oneKeyModels, (o1, o2) ->
                Integer.parseInt(o2.getM_rank()) - Integer.parseInt(o1.getM_rank()));
        int count_Sum = Math.min(5, oneKeyModels.size());

        // If the device has no models, the result is null.
        if (oneKeyModels.size() <= 0) {
            return null;
        }
        // Only the highest total is used, and its full record is loaded by model id.
        int counttssss_new = oneKeyModels.get(0).getId();
        RemoteLocalDataSource remoteLocalDataSource = new RemoteLocalDataSource();
        List<Model> modelsByModelId = remoteLocalDataSource.getModelsByModelId(counttssss_new);
        Model model1 = modelsByModelId.get(0);

        return model1;
    }

    /**
     * Each hex digit is parsed in base 16 and left-padded to four bits, so "A3" becomes "1010" +
     * "0011" = "10100011". Null or odd-length input returns null.
     */
    String hex2binString(String hexString) {
        String bString;
        if (hexString != null && hexString.length() % 2 == 0) {

            bString = "";//总的string
            for (int i = 0; i < hexString.length(); i++) {
                String tmp = "0000" + Integer.toBinaryString(Integer.parseInt(hexString.substring(i, i + 1), 16));
                bString = bString + tmp.substring(tmp.length() - 4);
            }
        } else {
            bString = null;
        }
        return bString;
    }

    /**
     * Rows are filled from index 0 in cursor order, and an empty m_rank counts as 0. The array
     * holds at most 10000 models.
     */
    Integer[][] getAllRank(int db_device_id) {
        Integer[][] mRank = new Integer[10000][3];
        RemoteVCodeDB remoteVCodeDB = RemoteVCodeDB.getInstance();
        int i = 0;
        Cursor cursor = remoteVCodeDB.rawQuery("select * from model where device_id=" + db_device_id);
        while (cursor.moveToNext()) {
            int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
            int fid = Integer.parseInt(cursor.getString(cursor.getColumnIndex("m_format_id")));
            String m_rankStr = cursor.getString(cursor.getColumnIndex("m_rank"));
            int m_rank;
            if (StringUtils.isEmpty(m_rankStr)) {
                m_rank = 0;
            } else {
                m_rank = Integer.parseInt(m_rankStr);
            }
            mRank[i][0] = id;
            mRank[i][1] = m_rank;
            mRank[i][2] = fid;
            i++;
        }
        cursor.close();
        return mRank;
    }

    /**
     * Each row is stored at the index of its fid rather than in query order, with its score reset
     * to "0". An empty pattern is stored as empty text, and such a format is skipped when scoring.
     */
    String[][] getAllMachs(int db_device_id) {
        String[][] formatMatches = new String[10000][2];
        RemoteVCodeDB remoteVCodeDB = RemoteVCodeDB.getInstance();

        Cursor cursor = remoteVCodeDB.rawQuery("select * from formats where device_id=" + db_device_id);
        while (cursor.moveToNext()) {
            int fid = Integer.parseInt(cursor.getString(cursor.getColumnIndex("fid")));
            String matchs = cursor.getString(cursor.getColumnIndex("matchs"));
            formatMatches[fid][0] = StringUtils.isEmpty(matchs) ? "" : matchs;
            formatMatches[fid][1] = "0";
        }
        cursor.close();
        return formatMatches;
    }
}
