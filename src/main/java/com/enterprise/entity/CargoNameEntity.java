/*
 * Wraps a list of the member's cargo names. Each ListBean is Serializable, and two copies are
 * equal when both the id and the name match, so a copy sent in a broadcast can be matched against
 * the list.
 */
package com.enterprise.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The member's own cargo names; ListBean travels in broadcasts and copies are equal by id and name.
 */
public class CargoNameEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private long frequentCargoID;
        private String name;

        public long getFrequentCargoID() {
            return frequentCargoID;
        }

        public void setFrequentCargoID(long frequentCargoID) {
            this.frequentCargoID = frequentCargoID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * TextUtils.equals treats two null names as equal, and a subclass instance is never equal,
         * because the classes are compared exactly.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ListBean that = (ListBean) o;
            return frequentCargoID == that.frequentCargoID && TextUtils.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            // The hash folds only the 64-bit id into an int, as Long.hashCode does; for example,
            // id 5 gives 5. Objects that are equal share an id and so share a hash, while the same
            // id with different names collides but stays unequal.
            return (int) (frequentCargoID ^ (frequentCargoID >>> 32));
        }
    }
}
