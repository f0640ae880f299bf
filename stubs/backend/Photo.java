package backend;

/**
 * Part of the backend stand-in: a photo of a user's album.
 */
final class Photo {

	final int id;

	final String name, img, simg;

	Photo(int id, String name, String img, String simg) {
		this.id = id;
		this.name = name;
		this.img = img;
		this.simg = simg;
	}
}
