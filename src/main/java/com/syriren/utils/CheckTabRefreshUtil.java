/*
 * Remembers the last item count of each tab so that a repeated tap on a tab can tell whether that
 * count has changed; all counts start at zero.
 */
package com.syriren.utils;

/**
 * tab重复点击时判断条目数目是否发生变化
 */
public class CheckTabRefreshUtil {

    private int[] nums;

    public CheckTabRefreshUtil(int length) {
        nums = new int[length];
    }

    public void setNums(int[] nums) {
        this.nums = nums;
    }

    public void updateNum(int position, int count) {
        if (position > nums.length) {
            throw new IndexOutOfBoundsException();
        }
        nums[position] = count;
    }

    /**
     * Returns true when newCount differs from the stored count, for example stored 5 and new 6.
     * This call does not store newCount; updateNum does that.
     */
    public boolean isTabNeedRefresh(int position, int newCount) {
        return nums[position] != newCount;
    }

}
