/*
 * Declares an empty class with no fields or methods.
 */
package com.example.tangs.ftkj.bean;

public class ImageTextOneDetailBean {
}
