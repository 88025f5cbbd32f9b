package com.callenia.common_base.base;

/**
 * Model side of the MVP contracts.
 */
public interface IModel {
}
