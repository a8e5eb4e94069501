/*
 * Declares the use case contract that turns ConnectMdcParams into a SocketConnection.
 */
package vd.samsung.business.impl

import vd.samsung.business.BaseUseCase
import vd.samsung.business.entity.ConnectMdcParams
import vd.samsung.business.entity.SocketConnection

interface ConnectMDCUseCase : BaseUseCase<ConnectMdcParams, SocketConnection>
