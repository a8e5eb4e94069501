/*
 * Holds fixed lookup tables that map codes to device labels, Double values and android.util.Size
 * dimensions. The maps sit in one singleton, are built on first access and are read only by key. A
 * missing key yields null from get.
 */
package vd.samsung.business.entity

import android.util.Size

object DT {
	/**
	 * Keys are two-character uppercase hex strings, so a numeric code must be zero-padded and
	 * capitalised first; for example, 10 becomes "0A". Several codes map to "-".
	 */
	val DEVICE_TYPE : HashMap<String, String> =
		hashMapOf("00" to "-",
			"01" to "Reserved",
			"02" to "Cabinet IS / IFH / IFH-D",
			"03" to "Cabinet IFJ( H2in1)",
			"04" to "Cabinet IWJ",
			"05" to "Cabinet IWR",
			"06" to "Cabinet IER / IFR / IEA",
			"07" to "MLED",
			"08" to "Cabinet IWA",
			"09" to "Cabinet IFA",
			"0A" to "Cabinet IWB",
			"0B" to "Cabinet IAB",
			"0C" to "Cabinet XHB",
			"0D" to "Cabinet IVC",
			"0E" to "Cabinet IWC",
			"0F" to "Cabinet IAC",
			"B0" to "I/G Board",
			"B1" to "-",
			"C0" to "SBOX",
			"C1" to "WALL20",
			"C2" to "uLED",
			"C3" to "MBOX",
			"C4" to "All in One (SLED)",
			"C5" to "-"
		)

	val PITCH : HashMap<Int, Double> =
		hashMapOf(1 to 1.15,
			2 to 1.5,
			3 to 2.0,
			4 to 2.5,
			5 to 3.0,
			6 to 4.0,
			7 to 6.0,
			8 to 8.0,
			9 to 0.84,
			10 to 1.26,
			11 to 1.68,
			12 to 2.1,
			13 to 8.5,
			14 to 0.57,
			15 to 0.63,
			16 to 2.52,
			17 to 4.2,
			18 to 0.945,
			19 to 6.16,
			20 to 8.21,
			21 to 10.78,
			22 to 16.43,
			23 to 0.508,
		)

	/**
	 * Keys are sparse (1–6, 17–20 and 33–38), and key 6 gives a zero Size.
	 */
	val RESOLUTON :  HashMap<Int, Size> =
		hashMapOf(1 to Size(320, 360),
			2 to Size(240, 270),
			3 to Size(192, 216),
			4 to Size(160, 180),
			5 to Size(120, 135),
			6 to Size(0, 0),
			17 to Size(192, 288),
			18 to Size(120, 180),
			19 to Size(80, 120),
			20 to Size(56, 84),
			33 to Size(384, 216),
			34 to Size(240, 135),
			35 to Size(160, 90),
			36 to Size(240, 270),
			37 to Size(320, 180),
			38 to Size(192, 108),
		)

	/**
	 * Keys run from 0 to 22 without gaps. Each Size is width then height, so key 0 gives width 4
	 * and height 7.
	 */
	val MODULES : HashMap<Int, Size> = hashMapOf(
		0 to Size(4, 7),
		1 to Size(2, 3),
		2 to Size(2, 4),
		3 to Size(4, 3),
		4 to Size(8, 3),
		5 to Size(1, 3),
		6 to Size(8, 6),
		7 to Size(4, 6),
		8 to Size(4, 12),
		9 to Size(2, 2),
		10 to Size(1, 2),
		11 to Size(3, 7),
		12 to Size(4, 8),
		13 to Size(1, 9),
		14 to Size(4, 9),
		15 to Size(6, 6),
		16 to Size(7, 7),
		17 to Size(8, 8),
		18 to Size(9, 9),
		19 to Size(2, 6),
		20 to Size(3, 3),
		21 to Size(3, 6),
		22 to Size(3, 2)
	);
}
