/*
 * Turns API accepted-tip-percentage data into UI models. It copies the default tip, sorts the
 * percentages, then converts them with PercentageModelUIMapper. The sort works in place on the
 * list returned by getPercentages, so that list stays reordered afterwards. The list overload runs
 * each element through the single-item transform and returns a new list, which is empty for null
 * or empty input.
 */
package com.sylatix.labs.qkr.model.mapper;

import com.sylatix.labs.qkr.api.data.AcceptedTipPercentages;
import com.sylatix.labs.qkr.api.data.Percentage;
import com.sylatix.labs.qkr.common.model.AcceptedTipPercentagesModel;
import com.sylatix.labs.qkr.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AcceptedTipPercentagesModelUIMapper {
    /**
     * Shared stateless instance; the private constructor stops other classes from creating more.
     */
    public static final AcceptedTipPercentagesModelUIMapper INSTANCE = new AcceptedTipPercentagesModelUIMapper();

    private AcceptedTipPercentagesModelUIMapper() {
    }

    public AcceptedTipPercentagesModel transform(AcceptedTipPercentages acceptedTipPercentages) {

        if (acceptedTipPercentages == null) {
            throw new IllegalArgumentException("Cannot transform a null value");
        }

        final AcceptedTipPercentagesModel acceptedTipPercentagesModel = new AcceptedTipPercentagesModel();

        acceptedTipPercentagesModel.setDefaultTipPercentage(acceptedTipPercentages.getDefaultTipPercentage());

        // Sort the percentages out before transforming them
        Collections.sort(acceptedTipPercentages.getPercentages(), new Comparator<Percentage>() {
            @Override
            public int compare(final Percentage percentage1, final Percentage percentage2) {
                // When StringUtils judges both values numeric they are compared by value, so "5"
                // sorts before "10".
                if (StringUtils.INSTANCE.isNumeric(percentage1.getPercent()) && StringUtils.INSTANCE.isNumeric(percentage2.getPercent())) {
                    return Double.compare(Double.parseDouble(percentage1.getPercent()), Double.parseDouble(percentage2.getPercent()));
                } else if (percentage1.getPercent() != null) {
                    // Otherwise the comparator falls back to string order, where "10" comes before
                    // "5". A null on the second side leaves the result null and drops to 0 below.
                    Integer compareResult = (percentage2.getPercent() != null) ? percentage1.getPercent().compareTo(percentage2.getPercent()) : null;
                    if (compareResult != null) {
                        return compareResult;
                    }
                }

                // A null first percent, or a null second percent, makes the pair compare as equal.
                return 0;
            }
        });

        // Mapping happens after the sort, so it works on the already ordered list.
        acceptedTipPercentagesModel.setPercentages(PercentageModelUIMapper.INSTANCE.transform(acceptedTipPercentages.getPercentages()));

        return acceptedTipPercentagesModel;
    }

    public List<AcceptedTipPercentagesModel> transform(List<AcceptedTipPercentages> acceptedTipPercentagesCollection) {

        List<AcceptedTipPercentagesModel> acceptedTipPercentagesModelList;

        // Null and empty input both yield a new empty list rather than null. A null element inside
        // the list makes the single-item transform throw IllegalArgumentException.
        if (acceptedTipPercentagesCollection != null && !acceptedTipPercentagesCollection.isEmpty()) {

            acceptedTipPercentagesModelList = new ArrayList<>(acceptedTipPercentagesCollection.size());
            for (AcceptedTipPercentages acceptedTipPercentages : acceptedTipPercentagesCollection) {

                acceptedTipPercentagesModelList.add(transform(acceptedTipPercentages));
            }

        } else {
            acceptedTipPercentagesModelList = new ArrayList<>();
        }

        return acceptedTipPercentagesModelList;
    }
}
