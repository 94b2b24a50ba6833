/*
 * Builds a seating-plan tree recursively from nested JSON, one constructor call per level, and
 * names each level with the matching entry of levelTitles. Above the last level, each key names a
 * nested object that becomes a child node, and these are sorted by key. At the last level, each
 * key lists area numbers that expand into leaves sharing that key's string value. Labels join the
 * level title and the area, and children holds either all nodes or all leaves.
 */
package com.sylatix.labs.qkr.api.data;

import com.sylatix.labs.qkr.api.utils.NaturalOrderComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeatingPlanNode extends SeatingPlanObject {
    public List<? extends SeatingPlanObject> children;

    public SeatingPlanNode(int level, List<String> levelTitles, JSONObject node) throws Exception {
        int i;
        JSONArray nareas = node.names();
        int naareas = nareas.length();

        String levelTitle = levelTitles.get(level);

        // are our children leaves?
        int levelsDown = levelTitles.size() - level;
        // Only the last title describes leaves: with 3 titles, levels 0 and 1 build nodes and
        // level 2 builds leaves. level must stay below levelTitles.size(), or get throws.
        if (levelsDown == 1) {
            // leaves
            List<SeatingPlanLeaf> leaves = new ArrayList<SeatingPlanLeaf>(naareas);
            for (i = 0; i < naareas; i++) {
                // Expand a key like "101-104,105" into one leaf per area,
                // each labelled "<levelTitle> <area>"
                String area_id = nareas.getString(i);
                String prefix = node.getString(area_id);

                StringTokenizer st = new StringTokenizer(area_id, ",");
                while (st.hasMoreTokens()) {
                    String area = st.nextToken();

                    // A single area gives one leaf. "101-104" gives a start of 101 and an end of
                    // 105, so the loop makes four leaves, 101 to 104. Range ends are parsed as
                    // ints, so "007-008" becomes 7 and 8, and a token that splits into any other
                    // number of parts adds no leaf.
                    String[] tmp = area.split("-");
                    switch (tmp.length) {
                        case 1:
                            area = tmp[0];
                            area = String.format("%s %s", levelTitle, area);
                            leaves.add(new SeatingPlanLeaf(area, tmp[0], prefix));
                            break;

                        case 2:
                            int firstarea = Integer.parseInt(tmp[0]);
                            int lastarea = Integer.parseInt(tmp[1]) + 1;
                            for (int j = firstarea; j < lastarea; j++) {
                                area = Integer.toString(j);
                                area = String.format("%s %s", levelTitle, area);
                                leaves.add(new SeatingPlanLeaf(area, Integer.toString(j), prefix));
                            }
                            break;
                    }
                }
            }

            this.children = leaves;
        } else {
            List<String> names = new ArrayList<String>(naareas);
            for (i = 0; i < naareas; i++) {
                String area = nareas.getString(i);
                names.add(area);
            }

            // Sort into natural order
            Collections.sort(names, new NaturalOrderComparator());

            List<SeatingPlanNode> branches = new ArrayList<SeatingPlanNode>(naareas);
            for (String area : names) {
                JSONObject next = node.getJSONObject(area);
                // The child is built one level deeper before its value (the raw key) and its label
                // are set.
                SeatingPlanNode branch = new SeatingPlanNode(level + 1, levelTitles, next);
                branch.setValue(area);
                area = String.format("%s %s", levelTitle, area);
                branch.setLabel(area);
                branches.add(branch);
            }
            this.children = branches;
        }
    }
}
