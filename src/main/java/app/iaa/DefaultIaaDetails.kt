package app.iaa

import com.mixerboxlabs.commonlib.IaaDetails

/**
 * The details handed to the IAA callbacks when a promotion is ready to show; what it shows is the
 * dialog kept in IaaHelper.iaaController.
 */
class DefaultIaaDetails : IaaDetails
