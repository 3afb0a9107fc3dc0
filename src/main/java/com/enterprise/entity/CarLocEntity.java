/*
 * Declares an empty class; an instance holds no data and has only Object's methods.
 */
package com.enterprise.entity;

public class CarLocEntity {
}
