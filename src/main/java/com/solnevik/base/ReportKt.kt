/*
 * Prefix that marks a manifest metadata key as naming a report module class for Report.init.
 */
@file:JvmName("ReportKt")

package com.solnevik.base

const val REPORT_MODULE = "REPORT_MODULE_"
