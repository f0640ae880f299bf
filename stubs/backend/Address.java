package backend;

/**
 * Part of the backend stand-in: a shipping address that a user keeps for the goods of the shop.
 */
final class Address {

	final int id;

	/** Who takes the goods, the phone to call and where. */
	String name, mobile, address;

	Address(int id, String name, String mobile, String address) {
		this.id = id;
		this.name = name;
		this.mobile = mobile;
		this.address = address;
	}
}
