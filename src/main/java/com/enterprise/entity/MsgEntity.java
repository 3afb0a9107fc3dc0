/*
 * Declares an empty type with no fields or methods.
 */
package com.enterprise.entity;

public class MsgEntity {
}
