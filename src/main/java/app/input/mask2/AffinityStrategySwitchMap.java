/*
 * Maps each AffinityCalculationStrategy constant's ordinal to a case number from 1 to 4, so a
 * switch on the enum can index this array by ordinal. The array is sized from values(), so any
 * constant not assigned below reads as 0.
 */
package app.input.mask2;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

public final /* synthetic */ class AffinityStrategySwitchMap {
    public static final int[] $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy = new int[AffinityCalculationStrategy.values().length];

    static {
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.WHOLE_STRING.ordinal()] = 1;
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.PREFIX.ordinal()] = 2;
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.CAPACITY.ordinal()] = 3;
        $SwitchMap$com$redmadrobot$inputmask$helper$AffinityCalculationStrategy[AffinityCalculationStrategy.EXTRACTED_VALUE_CAPACITY.ordinal()] = 4;
    }
}
