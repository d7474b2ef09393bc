/*
 * Maps game product ids to channel product ids from assets/zy_product_id.properties, read as UTF-8
 * through GameSdk.sGameSdk's assets. initProduct needs sGameSdk set; before it runs, the table is
 * empty and every id maps to itself.
 */
package cn.branefen.zy;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 游戏商品id到渠道商品id的对照表（assets/zy_product_id.properties）
 */
public class ProductID {

	private static final String FILE = "zy_product_id.properties";
	private static Properties table = new Properties();

	public static void initProduct() {
		Properties loaded = new Properties();
		try {
			Reader reader = new InputStreamReader(GameSdk.sGameSdk.getAssets().open(FILE), "UTF-8");
			try {
				loaded.load(reader);
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			Log.e("ProductID", "cannot read " + FILE + ": " + e);
		}
		// A failed read still replaces the table with the empty set, so earlier mappings are
		// dropped and lookups return the id unchanged.
		table = loaded;
	}

	/**
	 * 表中没有的id原样返回
	 */
	public static String GetZyProductID(String productId) {
		return table.getProperty(productId, productId);
	}
}
