/*
 * Empty order type: it declares no fields or methods.
 */
package com.aldebex.entity;

public class OrderInfo {
}
