/*
 * Picks the remote-control Model that best fits a captured code. The code is turned from hex into
 * a bit string, and each format's match string from RemoteLocalDataSource is scored against it.
 * That score is added to each model's rank, and the models are sorted high to low so the first is
 * returned. getModelByCode scores all formats and models, while getModelByCodeAndDeviceId limits
 * both to one db_device_id; the two get methods delegate to the latter. Any exception is printed
 * and yields null.
 */
package com.renmeria.smartassistant.bean;

import android.text.TextUtils;

import com.renmeria.smartassistant.outsideremotelib.Formats;
import com.renmeria.smartassistant.outsideremotelib.Model;
import com.renmeria.smartassistant.outsideremotelib.db.RemoteLocalDataSource;
import com.renmeria.smartassistant.outsideremotelib.newremotecodeconfig.GetModelInterface;
import com.renmeria.smartassistant.utils.StringUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class OneKeyPairUtil implements GetModelInterface {
    public static Model getModelByCode(String code) {
        Model resultModel = null;
        try {
            // Commas are stripped first, so "A3,0F" becomes "A30F" and then a 16-bit string. A
            // null from hex2binString makes codeBin.length() throw further down, which ends in a
            // null return.
            String codeBin = hex2binString(code.replace(",", ""));

            RemoteLocalDataSource remoteLocalDataSource = new RemoteLocalDataSource();
            List<Model> modelList = new RemoteLocalDataSource().getAllModelsForOneKeyPair();//for OneKeyPair
            List<Formats> formatsList = remoteLocalDataSource.getAllFormats();
            // Rows are indexed directly by format id, so every fid must be below 10000. Column 0
            // holds the match string and column 1 the score as a string, starting at "0".
            String[][] FID_MATCHES_SCORE = new String[10000][2];

            for (Formats f : formatsList) {
                int FID = f.getFid();
                String matches = f.getMatchs();

                FID_MATCHES_SCORE[FID][0] = matches;
                FID_MATCHES_SCORE[FID][1] = "0";
            }


            // Rows that no format filled stay null and are skipped by the isEmpty check.
            for (int i = 0; i < FID_MATCHES_SCORE.length; i++) {


                if (!TextUtils.isEmpty(FID_MATCHES_SCORE[i][0])) {
                    if (!"".equals(FID_MATCHES_SCORE[i][0])) {
                        String rowStr = FID_MATCHES_SCORE[i][0];
                        int FID_Score = 0;
                        int lens = rowStr.length();
                        int lens1 = codeBin.length();
                        // Equal length earns 5000, then each position where both strings hold the
                        // same character earns 100, compared over the shorter length. For match
                        // "0110" against code "0100" that is 5000 + 3 × 100 = 5300.
                        if (lens == lens1) {
                            FID_Score += 5000;
                        }
                        if (lens > lens1) {
                            lens = lens1;
                        }
                        for (int j = 0; j < lens; j++) {

                            if (rowStr.substring(j, j + 1).equals(codeBin.substring(j, j + 1))) {
                                FID_Score += 100;
                            }

                        }
                        FID_MATCHES_SCORE[i][1] = "" + FID_Score;

                    }
                }

            }

            for (Model m : modelList) {

                // Format ids and ranks are stored as strings and parsed here, so a non-numeric
                // value throws and the whole call returns null.
                int FormatID = Integer.parseInt(m.getM_format_id());
                // A model whose format has no row finds a null score and keeps its rank unchanged.
                if (!TextUtils.isEmpty(FID_MATCHES_SCORE[FormatID][1])) {
                    int rank0 = Integer.parseInt(m.getM_rank());
                    int rank1 = Integer.parseInt(FID_MATCHES_SCORE[FormatID][1]);
                    // The new rank is written back into the Model object itself.
                    m.setM_rank("" + (rank0 + rank1));
                }
            }

            //排序
            int modelList_size = modelList.size();
            // Each pass swaps whenever a later model ranks higher than slot k, leaving the highest
            // remaining rank in slot k. The result is descending order with the best model at
            // index 0.
            for (int k = 0; k < modelList_size - 1; k++) {
                for (int jj = k + 1; jj < modelList_size; jj++) {
                    int snapshot1o = Integer.parseInt(modelList.get(k).getM_rank()); //left: exist older
                    int snapshot2n = Integer.parseInt(modelList.get(jj).getM_rank());//right: will replace
                    if (snapshot1o < snapshot2n) {
                        Collections.swap(modelList, k, jj);
                    }
                }
            }
            int top5 = 5;
            // Prints up to the five best models to standard output.
            for (int g = 0; g < top5 && g < modelList.size(); g++) {
                System.out.println(modelList.get(g));
            }

            resultModel = modelList.size() > 0 ? modelList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultModel;
    }


    public static Model getModelByCodeAndDeviceId(String code, int db_device_id) {
        Model resultModel = null;
        try {
            String codeBin = hex2binString(code.replace(",", ""));
            RemoteLocalDataSource remoteLocalDataSource = new RemoteLocalDataSource();
            List<Model> modelList = remoteLocalDataSource.getAllModelsByDbdeviceIdForOneKeyPair(db_device_id);//for
            // OneKeyPair
            Map<Integer, String> fid_matches = remoteLocalDataSource.getAllFormatsByDeviceId(db_device_id);

            // Uses the same scoring as getModelByCode, but writes the score string over the match
            // string under the same key. Replacing an existing key's value does not change the key
            // set, so the loop is not disturbed.
            for (Integer key:fid_matches.keySet()){
                String rowStr = fid_matches.get(key);
                if (!TextUtils.isEmpty(rowStr)) {
                    int FID_Score = 0;
                    int lens = rowStr.length();
                    int lens1 = codeBin.length();
                    if (lens == lens1) {
                        FID_Score += 5000;
                    }
                    lens = Math.min(lens, lens1);
                    for (int j = 0; j < lens; j++) {
                        if (StringUtils.isEquals(rowStr.substring(j, j + 1), codeBin.substring(j, j + 1))) {
                            FID_Score += 100;
                        }
                    }
                    fid_matches.put(key, "" + FID_Score);
                }
            }

            // 计算每个型号的得分后排序
            Model resultModel0;
            int modelList_size = modelList.size();
            for (int k = 0; k < modelList_size; k++) {
                resultModel0 = modelList.get(k);
                Integer formatId = Integer.valueOf(resultModel0.getM_format_id());
                int rank0 = Integer.parseInt(resultModel0.getM_rank());
                // A format id missing from the map adds 0, leaving the model ranked by its own
                // rank alone.
                int score1 = fid_matches.get(formatId) != null ? Integer.parseInt(fid_matches.get(formatId)) : 0;
                // The sum goes into onKeyPairScore, and m_rank itself is left unchanged, unlike in
                // getModelByCode.
                modelList.get(k).setOnKeyPairScore(rank0 + score1);
            }
            // Sorts by onKeyPairScore, highest first; Collections.sort is stable, so equal scores
            // keep the data source's order.
            Collections.sort(modelList, (o1, o2) -> o2.getOnKeyPairScore() - o1.getOnKeyPairScore());


            int top5 = 5;
            for (int g = 0; g < top5 && g < modelList.size(); g++) {
                System.out.println(modelList.get(g));
            }

            resultModel = modelList.size() > 0 ? modelList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultModel;
    }

    //字符串一位一位的2进制转换
    public static String hex2binString(String hex) {
        // Expands each hex digit into four bits, for example "A3" gives "1010" + "0011" =
        // "10100011". Null or odd-length input returns null, and a non-hex character makes
        // parseInt throw NumberFormatException.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        String bString = "";
        String tmp;
        for (int i = 0; i < hex.length(); i++) {
            // Prefixing "0000" and keeping the last four characters pads each digit to exactly
            // four bits, so 3 becomes "0011" rather than "11".
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hex.substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }

    @Override
    public Model get(String code) {
        // Uses db_device_id 1 when the caller gives none.
        return OneKeyPairUtil.getModelByCodeAndDeviceId(code, 1);
    }

    @Override
    public Model get(String code, int db_device_id) {
        return OneKeyPairUtil.getModelByCodeAndDeviceId(code, db_device_id);
    }
}
