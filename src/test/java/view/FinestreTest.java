/*
 * Tests the whole program through its Swing windows, acting as a user would and checking the
 * tables, the manager singletons and the saved files. Every step runs through suEdt on the event
 * dispatch thread and waits, so each step sees the previous one finished. Windows are found by
 * title among the showing frames, and components by walking the container tree. Setup empties
 * managers and files, and teardown disposes every frame.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import control.GestoreMagazzino;
import control.GestoreNegozio;
import control.GestoriTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import model.ProdottoMagazzino;
import model.ProdottoNegozio;

import view.magazzino.AggiungiProdottoMag;
import view.magazzino.GestioneMagazzino;
import view.negozio.GestioneNegozio;

/**Un test per ogni lavoro del programma, attraverso le finestre come le apre l'utente**/
public class FinestreTest {

	/**
	 * The same singletons the windows change, read after each action to check its effect.
	 */
	private final GestoreMagazzino mag = GestoreMagazzino.daiIstanza();
	private final GestoreNegozio neg = GestoreNegozio.daiIstanza();

	@Before
	public void prepara() {
		GestoriTest.svuota();
	}

	@After
	public void chiudiTutto() throws Exception {
		// Without this, a window left open by one test could be found by title in the next.
		suEdt(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
			return null;
		});
	}

	private static <T> T suEdt(Callable<T> azione) throws Exception {
		// FutureTask keeps any exception from the action, and get rethrows it wrapped in
		// ExecutionException, so failures on the event thread still fail the test.
		FutureTask<T> compito = new FutureTask<T>(azione);
		SwingUtilities.invokeAndWait(compito);
		return compito.get();
	}

	/**La finestra mostrata con quel titolo, null se non c'è**/
	private static JFrame finestra(String titolo) throws Exception {
		return suEdt(() -> {
			// Disposed frames stay in getFrames, so isShowing filters them out; with several
			// matches the first wins.
			for (Frame f : Frame.getFrames())
				if (f.isShowing() && f.getTitle().equals(titolo))
					return (JFrame) f;
			return null;
		});
	}

	private static JFrame apri(Callable<JFrame> crea, String titolo) throws Exception {
		suEdt(() -> {
			crea.call().setVisible(true);
			return null;
		});
		return finestra(titolo);
	}

	/**Il primo componente del tipo dato, o il bottone con quel testo**/
	private static <T extends Component> T trova(Container c, Class<T> tipo, String testo) {
		for (Component figlio : c.getComponents()) {
			// Depth-first: each child is checked, then searched inside, before the next sibling. A
			// non-null text casts the match to AbstractButton, so text is only passed when looking
			// for buttons.
			if (tipo.isInstance(figlio) && (testo == null || testo.equals(((AbstractButton) figlio).getText())))
				return tipo.cast(figlio);
			if (figlio instanceof Container) {
				T t = trova((Container) figlio, tipo, testo);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/**Queste finestre rispondono a mouseClicked, non alle azioni**/
	private static void clic(JFrame f, String testo) throws Exception {
		suEdt(() -> {
			AbstractButton b = trova(f, AbstractButton.class, testo);
			// A single left-button click at point 5,5. doClick would fire only action listeners,
			// which these windows don't use.
			b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/**Il menu usa invece le azioni**/
	private static void premi(JFrame f, String testo) throws Exception {
		suEdt(() -> {
			trova(f, AbstractButton.class, testo).doClick();
			return null;
		});
	}

	private static void scrivi(JFrame f, int campo, String testo) throws Exception {
		suEdt(() -> {
			int i = 0;
			// Only text fields placed directly in the content pane are counted, in component
			// order. Because of the short-circuit, i grows only on text fields, so campo 2 means
			// the third one.
			for (Component c : f.getContentPane().getComponents())
				if (c instanceof JTextField && i++ == campo)
					((JTextField) c).setText(testo);
			return null;
		});
	}

	/**I nomi delle righe della tabella, separati da spazi**/
	private static String righe(JFrame f) throws Exception {
		return suEdt(() -> {
			JTable t = trova(f, JTable.class, null);
			String s = "";
			// Column 1 holds the name; an empty table yields an empty string after trim.
			for (int r = 0; r < t.getRowCount(); r++)
				s += t.getValueAt(r, 1) + " ";
			return s.trim();
		});
	}

	private static void seleziona(JFrame f, String nome) throws Exception {
		suEdt(() -> {
			JTable t = trova(f, JTable.class, null);
			// Each match replaces the selection, so with duplicate names the last row stays
			// selected; with no match nothing changes.
			for (int r = 0; r < t.getRowCount(); r++)
				if (t.getValueAt(r, 1).equals(nome))
					t.setRowSelectionInterval(r, r);
			return null;
		});
	}

	/**Seleziona la riga, preme il bottone, sceglie la quantità e preme OK; torna la finestra che si apre**/
	private static JFrame conQuantita(JFrame lista, String nome, String bottone, String titolo, int quantita, String poi) throws Exception {
		seleziona(lista, nome);
		clic(lista, bottone);
		JFrame f = finestra(titolo);
		suEdt(() -> {
			trova(f, JSpinner.class, null).setValue(quantita);
			return null;
		});
		clic(f, "OK");
		// OK must close the quantity window; the result is the showing window titled poi, or null.
		assertNull(finestra(titolo));
		return finestra(poi);
	}

	/**Ciò che carica() rilegge dai file coincide con i gestori**/
	private void assertSalvati() {
		// Fresh instances rather than the singletons, so carica sees only what the files hold;
		// equal toString means every product was saved.
		GestoreMagazzino m = new GestoreMagazzino();
		m.carica();
		GestoreNegozio n = new GestoreNegozio();
		n.carica();
		assertEquals(mag.toString(), m.toString());
		assertEquals(neg.toString(), n.toString());
	}

	private JFrame magazzinoConDue() throws Throwable {
		// In an empty warehouse these get codes 0 and 1 before the window opens and fills its
		// table.
		mag.aggiungiProdM(new ProdottoMagazzino("penne", "matita", 1.5f, 10));
		mag.aggiungiProdM(new ProdottoMagazzino("cancelleria", "gomma", 0.8f, 7));
		return apri(GestioneMagazzino::new, "GESTIONE MAGAZZINO");
	}

	@Test
	public void menuApreLeFinestreEdEsce() throws Exception {
		suEdt(() -> {
			MainFrame.main(null);
			return null;
		});
		// The test keeps running after ESCI, so ESCI closes every frame without ending the JVM.
		premi(finestra("MENU"), "ESCI");
		assertTrue(suEdt(() -> {
			for (Frame f : Frame.getFrames())
				if (f.isDisplayable())
					return false;
			return true;
		}));
		premi(apri(MainFrame::new, "MENU"), "MAGAZZINO");
		assertNotNull(finestra("GESTIONE MAGAZZINO"));
		premi(apri(MainFrame::new, "MENU"), "NEGOZIO");
		assertNotNull(finestra("GESTIONE NEGOZIO"));
		assertNull(finestra("MENU"));
	}

	@Test
	public void magazzinoMostraTuttiIProdotti() throws Throwable {
		JFrame f = magazzinoConDue();
		assertEquals("matita gomma", righe(f));
		// Row 0 across all columns: code, name, category, price, stock; substring(2) drops the
		// leading comma and space.
		assertEquals("[0, matita, penne, 1.5, 10]", suEdt(() -> {
			JTable t = trova(f, JTable.class, null);
			String s = "";
			for (int c = 0; c < t.getColumnCount(); c++)
				s += ", " + t.getValueAt(0, c);
			return "[" + s.substring(2) + "]";
		}));
	}

	@Test
	public void magazzinoCercaPerNome() throws Throwable {
		JFrame f = magazzinoConDue();
		scrivi(f, 0, "omm");
		clic(f, "CERCA");
		assertEquals("gomma", righe(f));
	}

	@Test
	public void aggiungeAlMagazzino() throws Exception {
		JFrame f = apri(AggiungiProdottoMag::new, "AGGIUNGI PRODOTTO A MAGAZZINO");
		// Fields go in the order category, name, price, quantity. The mixed-case input comes back
		// in lower case, and the first product in an empty list gets code 0.
		scrivi(f, 0, "Penne");
		scrivi(f, 1, "MaTita");
		scrivi(f, 2, "1.5");
		scrivi(f, 3, "10");
		clic(f, "AGGIUNGI");
		assertEquals("matita", righe(finestra("GESTIONE MAGAZZINO")));
		assertEquals("0 penne matita 1.5 10", mag.get(0).toString());
		assertSalvati();
	}

	@Test
	public void rimuoveDalMagazzino() throws Throwable {
		JFrame f = magazzinoConDue();
		seleziona(f, "matita");
		clic(f, "RIMUOVI");
		assertEquals("gomma", righe(f));
		assertNull(mag.get(0));
		assertSalvati();
	}

	@Test
	public void ordinaAggiungeAllaScorta() throws Throwable {
		// gomma goes from 7 to 12 and keeps code 1.
		JFrame f = conQuantita(magazzinoConDue(), "gomma", "ORDINA", "ORDINE", 5, "GESTIONE MAGAZZINO");
		assertNotNull(f);
		assertEquals(12, mag.get(1).getDisponibilita());
		assertSalvati();
	}

	@Test
	public void mandaAlNegozioSommandoLoStessoProdotto() throws Throwable {
		// Sending 4 matita leaves 6 in the warehouse and makes a shop row holding 4. Then 2 gomma
		// leave 5 and make a second row. After reaching the warehouse through RICHIEDI, 1 more
		// gomma joins that row, making 3 and leaving 4, with no third row.
		JFrame f = conQuantita(magazzinoConDue(), "matita", "MANDA A NEGOZIO", "INVIO DI PRODOTTI", 4, "GESTIONE NEGOZIO");
		assertEquals("matita", righe(f));
		conQuantita(apri(GestioneMagazzino::new, "GESTIONE MAGAZZINO"), "gomma", "MANDA A NEGOZIO", "INVIO DI PRODOTTI", 2, "GESTIONE NEGOZIO");
		clic(finestra("GESTIONE NEGOZIO"), "RICHIEDI");
		f = conQuantita(finestra("GESTIONE MAGAZZINO"), "gomma", "MANDA A NEGOZIO", "INVIO DI PRODOTTI", 1, "GESTIONE NEGOZIO");
		assertEquals("matita gomma", righe(f));
		assertEquals("0 penne matita 1.5 4\n1 cancelleria gomma 0.8 3\n", neg.toString());
		assertEquals("0 penne matita 1.5 6\n1 cancelleria gomma 0.8 4\n", mag.toString());
		assertSalvati();
	}

	@Test
	public void negozioMostraECerca() throws Exception {
		neg.aggiungiProdN(new ProdottoNegozio("penne", "matita", 1.5f, 5));
		neg.aggiungiProdN(new ProdottoNegozio("cancelleria", "gomma", 0.8f, 3));
		JFrame f = apri(GestioneNegozio::new, "GESTIONE NEGOZIO");
		assertEquals("matita gomma", righe(f));
		scrivi(f, 0, "mat");
		clic(f, "CERCA");
		assertEquals("matita", righe(f));
	}

	@Test
	public void vendeDalNegozio() throws Exception {
		neg.aggiungiProdN(new ProdottoNegozio("penne", "matita", 1.5f, 5));
		// The quantity window shares the title VENDI with the button; selling 2 of 5 leaves 3.
		JFrame f = conQuantita(apri(GestioneNegozio::new, "GESTIONE NEGOZIO"), "matita", "VENDI", "VENDI", 2, "GESTIONE NEGOZIO");
		assertNotNull(f);
		assertEquals(3, neg.get(0).getDisponibilita());
		assertSalvati();
	}

	@Test
	public void richiediApreIlMagazzino() throws Exception {
		clic(apri(GestioneNegozio::new, "GESTIONE NEGOZIO"), "RICHIEDI");
		assertNotNull(finestra("GESTIONE MAGAZZINO"));
		assertNull(finestra("GESTIONE NEGOZIO"));
	}

	@Test
	public void indietroTornaAllaFinestraPrecedente() throws Exception {
		clic(apri(GestioneMagazzino::new, "GESTIONE MAGAZZINO"), "INDIETRO");
		assertNotNull(finestra("MENU"));
		clic(apri(GestioneNegozio::new, "GESTIONE NEGOZIO"), "INDIETRO");
		assertNull(finestra("GESTIONE NEGOZIO"));
		JFrame f = apri(AggiungiProdottoMag::new, "AGGIUNGI PRODOTTO A MAGAZZINO");
		// INDIETRO discards the typed name, so no product is added.
		scrivi(f, 1, "matita");
		clic(f, "INDIETRO");
		assertNotNull(finestra("GESTIONE MAGAZZINO"));
		assertNull(finestra("AGGIUNGI PRODOTTO A MAGAZZINO"));
		assertEquals(0, mag.getList().size());
	}

	@Test
	public void datiSalvatiNellaCartellaDiAvvio() throws Throwable {
		File fileMag = new File(System.getProperty("user.dir"), GestoreMagazzino.PERCORSO);
		File fileNeg = new File(System.getProperty("user.dir"), GestoreNegozio.PERCORSO);
		// Setup's salva created both files; after deleting them, one transfer must write both
		// again under the working directory.
		assertTrue(fileMag.delete() && fileNeg.delete());
		conQuantita(magazzinoConDue(), "gomma", "MANDA A NEGOZIO", "INVIO DI PRODOTTI", 7, "GESTIONE NEGOZIO");
		assertTrue(fileMag.exists() && fileNeg.exists());
		assertSalvati();
		byte[] dati = Files.readAllBytes(fileMag.toPath());
		// Keeps the first half, say 9 of 19 bytes by integer division, so reloading must fail with
		// IllegalStateException.
		Files.write(fileMag.toPath(), Arrays.copyOf(dati, dati.length / 2));
		assertThrows(IllegalStateException.class, new GestoreMagazzino()::carica);
	}
}
