/*
 * Tests the rules of the two manager singletons. Each test starts from emptied lists and files,
 * holding one warehouse product and one shop product, both named matita with code 0. It then
 * checks that bad names or quantities are rejected without touching stock, that emptied products
 * disappear, how new codes are chosen and how search matches.
 */
package control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import exception.ExceptionEqualName;
import exception.ExceptionNegativeNumber;
import exception.ExceptionNegativeQty;

import org.junit.Before;
import org.junit.Test;

import model.ProdottoMagazzino;
import model.ProdottoNegozio;

/**Regole dei gestori su cui poggiano le finestre**/
public class GestoriTest {

	/**Svuota i due gestori e i loro file, così ogni test parte senza prodotti**/
	public static void svuota() {
		// Each clear is followed by salva so the files are emptied too; FinestreTest's setup
		// relies on this.
		GestoreMagazzino.daiIstanza().prodotti.clear();
		GestoreMagazzino.daiIstanza().salva();
		GestoreNegozio.daiIstanza().prodotti.clear();
		GestoreNegozio.daiIstanza().salva();
	}

	private GestoreMagazzino mag;
	private GestoreNegozio neg;

	@Before
	public void prepara() throws Throwable {
		svuota();
		mag = GestoreMagazzino.daiIstanza();
		neg = GestoreNegozio.daiIstanza();
		mag.aggiungiProdM(new ProdottoMagazzino("penne", "matita", 1.5f, 10));
		neg.aggiungiProdN(new ProdottoNegozio("penne", "matita", 1.5f, 5));
	}

	@Test
	public void nomeDuplicatoRifiutato() {
		// Only the name matches the existing product, and that alone is enough for rejection.
		assertThrows(ExceptionEqualName.class, () -> mag.aggiungiProdM(new ProdottoMagazzino("altro", "matita", 2f, 3)));
		assertEquals(1, mag.getList().size());
	}

	@Test
	public void quantitaNonPositivaRifiutata() {
		assertThrows(ExceptionNegativeNumber.class, () -> mag.ordinaProd(0, 0));
		assertThrows(ExceptionNegativeNumber.class, () -> mag.mandaProd(0, -1));
		assertThrows(ExceptionNegativeNumber.class, () -> neg.vendiProd(0, 0));
		assertEquals(10, mag.get(0).getDisponibilita());
		assertEquals(5, neg.get(0).getDisponibilita());
	}

	@Test
	public void piuDellaScortaRifiutato() {
		// One over the stock: 11 against 10 in the warehouse, 6 against 5 in the shop.
		assertThrows(ExceptionNegativeQty.class, () -> mag.mandaProd(0, 11));
		assertThrows(ExceptionNegativeQty.class, () -> neg.vendiProd(0, 6));
		assertEquals(10, mag.get(0).getDisponibilita());
		assertEquals(5, neg.get(0).getDisponibilita());
	}

	@Test
	public void prodottoAZeroRimosso() throws Throwable {
		mag.mandaProd(0, 10);
		neg.vendiProd(0, 5);
		assertNull(mag.get(0));
		assertNull(neg.get(0));
	}

	@Test
	public void codiceDalPrimoLiberoDopoIlConteggio() throws Throwable {
		// matita1 to matita5 take codes 1 to 5. Removing 2, 3 and 4 leaves codes 0, 1 and 5, a
		// count of 3, so the free code 3 goes to gomma. get looks up by code, not position.
		for (int i = 1; i <= 5; i++)
			mag.aggiungiProdM(new ProdottoMagazzino("penne", "matita" + i, 1f, 1));
		for (int i = 2; i <= 4; i++)
			mag.rimuoviProdM(i);
		mag.aggiungiProdM(new ProdottoMagazzino("penne", "gomma", 1f, 1));
		assertEquals("gomma", mag.get(3).getNome());
		assertEquals(3, mag.get(3).getCodice());
	}

	@Test
	public void cercaPerSottostringaDelNome() throws Throwable {
		mag.aggiungiProdM(new ProdottoMagazzino("cancelleria", "gomma", 0.8f, 7));
		assertEquals("matita", mag.cerca("ati").get(0).getNome());
		assertEquals(1, mag.cerca("ati").size());
		// The empty string is in every name, so both match; gomma exists only in the warehouse.
		assertEquals(2, mag.cerca("").size());
		assertEquals(0, neg.cerca("gom").size());
	}
}
