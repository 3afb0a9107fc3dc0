/*
 * Declares an empty public class with no fields, methods or interfaces.
 */
package com.enterprise.entity;

public class YundanEntity {

}
